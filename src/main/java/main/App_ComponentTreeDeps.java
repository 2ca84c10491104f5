/*
 * An empty final class in package main with no fields, constructors or methods declared.
 */
package main;

public final class App_ComponentTreeDeps {
}
