/*
 * Declares an empty public class with no fields or methods.
 */
package com.mt.mttt.print;

public class EmptyPrintHolder {
}
