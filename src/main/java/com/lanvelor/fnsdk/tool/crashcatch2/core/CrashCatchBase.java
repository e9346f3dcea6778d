/*
 * Declares an empty abstract class with no fields or methods, so subclasses inherit only its type.
 */
package com.lanvelor.fnsdk.tool.crashcatch2.core;

public abstract class CrashCatchBase {
}
