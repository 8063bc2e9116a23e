/*
 * Immutable value holder for a single attachment of a content block; every field is nullable and
 * there are no argument checks. equals and hashCode cover all five fields, including rank and
 * thumbnailPattern, which have no getters and otherwise appear only in toString.
 */
package app.dashboard2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Datová třída představující přílohu obsahového bloku (content block).
 */
public final class ContentBlockAttachment {
   private final String fileName;
   /**
    * Boxed so that a missing rank can be null; it takes part in equality by value, so two separate
    * Integer objects holding 1 compare equal.
    */
   private final Integer rank;
   private final String uuid;
   private final String url;
   private final String thumbnailPattern;

   public ContentBlockAttachment(String fileName, Integer rank, String uuid, String url, String thumbnailPattern) {
      this.fileName = fileName;
      this.rank = rank;
      this.uuid = uuid;
      this.url = url;
      this.thumbnailPattern = thumbnailPattern;
   }

   public final String getFileName() {
      return this.fileName;
   }

   public final String getUrl() {
      return this.url;
   }

   public final String getUuid() {
      return this.uuid;
   }

   public int hashCode() {
      // Folds the five fields in declaration order, multiplying by 31 between them and counting
      // null as 0. With only rank set to 1, the running result goes 0, 31, 961, 29791, and the
      // method returns 29791.
      int result = (this.fileName == null ? 0 : this.fileName.hashCode()) * 31;
      int rankHash;
      int part;
      if (this.rank == null) {
         rankHash = 0;
      } else {
         rankHash = this.rank.hashCode();
      }

      result = (result + rankHash) * 31;
      if (this.uuid == null) {
         part = 0;
      } else {
         part = this.uuid.hashCode();
      }

      result = (result + part) * 31;
      if (this.url == null) {
         part = 0;
      } else {
         part = this.url.hashCode();
      }

      result = (result + part) * 31;
      if (this.thumbnailPattern == null) {
         part = 0;
      } else {
         part = this.thumbnailPattern.hashCode();
      }

      return result + part;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ContentBlockAttachment)) {
         return false;
      } else {
         ContentBlockAttachment attachment = (ContentBlockAttachment)other;
         // Fields are checked in declaration order and the first mismatch returns false; areEqual
         // makes two null values count as equal.
         if (!Intrinsics.areEqual(this.fileName, attachment.fileName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.rank, attachment.rank)) {
            return false;
         } else if (!Intrinsics.areEqual(this.uuid, attachment.uuid)) {
            return false;
         } else if (!Intrinsics.areEqual(this.url, attachment.url)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.thumbnailPattern, attachment.thumbnailPattern);
         }
      }
   }

   public String toString() {
      String fileName = this.fileName;
      Integer rank = this.rank;
      String uuid = this.uuid;
      String url = this.url;
      String thumbnailPattern = this.thumbnailPattern;
      return "ContentBlockAttachment(fileName=" + fileName + ", rank=" + rank + ", uuid=" + uuid + ", url=" + url + ", thumbnailPattern=" + thumbnailPattern + ")";
   }
}
