package model;

/**
 * The value that a com.bumptech.glide.oOoOoOoOoOoOoO0o_2 holder carries; holders compare and hash
 * by it.
 */
public class Payload {
}
