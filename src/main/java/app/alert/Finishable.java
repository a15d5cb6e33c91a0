/*
 * Single-method contract for an object that can be finished.
 */
package app.alert;

public interface Finishable {
    void finish();
}
