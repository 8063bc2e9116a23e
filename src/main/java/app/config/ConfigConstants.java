/*
 * Abstract holder for a single shared integer constant, with no methods.
 */
package app.config;

public abstract class ConfigConstants{
	public final static int DEFAULT_COUNT = 3;
}
