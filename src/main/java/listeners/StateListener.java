/*
 * Receives an int value on attach and again on detach.
 */
package listeners;

public interface StateListener {
    void onAttach(int value);

    void onDetach(int value);
}
