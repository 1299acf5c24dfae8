/*
 * Abstract base with no members; the action adapter casts each of its rows to this type.
 */
package com.tortetix.sgch.core.view;

public abstract class ActionItem {
}
