package model;

/**
 * The value that a com.bumptech.glide.PayloadHolder holder carries; holders compare and hash
 * by it.
 */
public class Payload {
}
