/*
 * Empty class with no fields or methods.
 */
package com.syleza.commonui.event;

public class Placeholder {
}
