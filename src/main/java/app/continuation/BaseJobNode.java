/*
 * Abstract subtype of JobNode that adds no members of its own.
 */
package app.continuation;

public abstract class BaseJobNode extends JobNode {
}
