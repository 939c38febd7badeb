/*
 * Empty class with no fields or methods.
 */
package com.zensazo.android.fifteenpuzzlelibrary;

public final class Placeholder {
}
