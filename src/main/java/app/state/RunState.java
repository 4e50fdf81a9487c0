/*
 * Run state of the app: paused or resumed.
 */
package app.state;

public enum RunState{
    paused,resumed
}
