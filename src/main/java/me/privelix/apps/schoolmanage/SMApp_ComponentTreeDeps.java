/*
 * Empty public final class with no fields, methods or behavior.
 */
package me.privelix.apps.schoolmanage;

public final class SMApp_ComponentTreeDeps {
}
