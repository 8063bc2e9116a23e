/*
 * Three levels whose declaration order, WARNING, ERROR, HIDDEN, sets compareTo order.
 */
package Lf;

public enum b_2 {
    WARNING, ERROR, HIDDEN
}
