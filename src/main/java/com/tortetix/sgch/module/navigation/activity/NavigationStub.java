/*
 * Empty abstract class in the navigation activity package, with no members.
 */
package com.tortetix.sgch.module.navigation.activity;

public abstract class NavigationStub {
}
