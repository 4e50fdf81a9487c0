/*
 * Declares an empty class with no fields, methods or behavior.
 */
package app.menu;

public class EmptyStub {
}
