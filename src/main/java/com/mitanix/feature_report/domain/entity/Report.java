/*
 * Plain public fields named after the JSON keys. number_of_files is a boxed Integer so it can be
 * absent.
 */
package com.mitanix.feature_report.domain.entity;

/** A created report, read by Moshi field by field. */
public final class Report {
    public String id;
    public String location_id;
    public String description;
    public Integer number_of_files;
}
