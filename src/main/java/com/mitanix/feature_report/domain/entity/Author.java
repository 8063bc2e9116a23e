/*
 * Holds a ticket author's id and names in public fields named after the JSON keys.
 */
package com.mitanix.feature_report.domain.entity;

/** The author of a service ticket, read by Moshi field by field. */
public final class Author {
    public String id;
    public String first_name;
    public String last_name;
}
