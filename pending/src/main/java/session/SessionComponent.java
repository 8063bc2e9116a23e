/*
 * Empty final class that only implements g_2 and adds no members of its own.
 */
package session;

import L6.g_2;

public final class SessionComponent implements g_2 {
}
