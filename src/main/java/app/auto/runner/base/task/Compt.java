/*
 * Completion hook handed to an adapter's ContinueRunner when the last row is shown, so the
 * runner can report that the next page has been fetched.
 */
package app.auto.runner.base.task;

public interface Compt {
}
