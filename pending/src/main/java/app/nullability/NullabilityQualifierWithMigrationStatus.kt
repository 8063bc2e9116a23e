/*
 * Pairs a qualifier with a warning-only flag that defaults to false.
 */
package app.nullability

data class NullabilityQualifierWithMigrationStatus(val qualifier: Qualifier, val isForWarningOnly: Boolean = false)
