/*
 * Empty holder class; it declares no fields or methods.
 */
package com.zensazo.android.googlegameservice.library;

public final class ResourceAttr 
{
}
