/*
 * Immutable value holder for one content block: an id, a set of optional text fields, a required
 * dashboard string, and lists of photos and attachments. The constructor is the only place where
 * values are set. equals, hashCode and toString all read every field, so two blocks are equal only
 * when all thirteen fields match. Only dashboard is rejected when null; every other reference may
 * be null, counts as hash 0 and is compared null-safely.
 */
package app.dashboard2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Datová třída představující obsahový blok (content block).
 */
public final class ContentBlock {
   private final long id;
   private final String uuid;
   private final String title;
   private final String category;
   private final String perex;
   private final String body;
   private final String phoneNumber;
   private final String website;
   private final String email;
   private final String facebook;
   /**
    * dashboard is the one field guaranteed to be non-null, which lets hashCode call
    * dashboard.hashCode() directly; it has no getter and shows up only through toString and
    * equals.
    */
   private final String dashboard;
   /**
    * The lists are stored as passed, without a copy, so changes made through the caller's
    * reference show up in getPhotos, getAttachments, equals and hashCode.
    */
   private final List photos;
   private final List attachments;

   public ContentBlock(long id, String uuid, String title, String category, String perex, String body, String phoneNumber, String website, String email, String facebook, String dashboard, List photos, List attachments) {
      // Throws before any field is assigned when dashboard is null; the other twelve parameters
      // are accepted as null.
      Intrinsics.checkNotNullParameter(dashboard, "dashboard");
      this.id = id;
      this.uuid = uuid;
      this.title = title;
      this.category = category;
      this.perex = perex;
      this.body = body;
      this.phoneNumber = phoneNumber;
      this.website = website;
      this.email = email;
      this.facebook = facebook;
      this.dashboard = dashboard;
      this.photos = photos;
      this.attachments = attachments;
   }

   public final List getAttachments() {
      return this.attachments;
   }

   public final String getBody() {
      return this.body;
   }

   public final String getCategory() {
      return this.category;
   }

   public final long getId() {
      return this.id;
   }

   public final String getPerex() {
      return this.perex;
   }

   public final String getPhoneNumber() {
      return this.phoneNumber;
   }

   public final List getPhotos() {
      return this.photos;
   }

   public final String getTitle() {
      return this.title;
   }

   public final String getUuid() {
      return this.uuid;
   }

   public final String getWebsite() {
      return this.website;
   }

   public final String getEmail() {
      return this.email;
   }

   public final String getFacebook() {
      return this.facebook;
   }

   public String toString() {
      long id = this.id;
      String uuid = this.uuid;
      String title = this.title;
      String category = this.category;
      String perex = this.perex;
      String body = this.body;
      String phoneNumber = this.phoneNumber;
      String website = this.website;
      String email = this.email;
      String facebook = this.facebook;
      String dashboard = this.dashboard;
      List photos = this.photos;
      List attachments = this.attachments;
      return "ContentBlock(id=" + id + ", uuid=" + uuid + ", title=" + title + ", category=" + category + ", perex=" + perex + ", body=" + body + ", phoneNumber=" + phoneNumber + ", website=" + website + ", email=" + email + ", facebook=" + facebook + ", dashboard=" + dashboard + ", photos=" + photos + ", attachments=" + attachments + ")";
   }

   public int hashCode() {
      // A standard 31-multiplier fold over the fields in declaration order, with null counted as 0
      // and wrapping on int overflow. For example, id 1 with every optional field null and
      // dashboard "" gives 1 multiplied by 31 twelve times, since both "" and null contribute 0.
      int idHash = Long.hashCode(this.id);
      int result = ((idHash * 31 + (this.uuid == null ? 0 : this.uuid.hashCode())) * 31 + (this.title == null ? 0 : this.title.hashCode())) * 31 + (this.category == null ? 0 : this.category.hashCode());
      int part;
      if (this.perex == null) {
         part = 0;
      } else {
         part = this.perex.hashCode();
      }

      result = (((((result * 31 + part) * 31 + (this.body == null ? 0 : this.body.hashCode())) * 31 + (this.phoneNumber == null ? 0 : this.phoneNumber.hashCode())) * 31 + (this.website == null ? 0 : this.website.hashCode())) * 31 + (this.email == null ? 0 : this.email.hashCode())) * 31 + (this.facebook == null ? 0 : this.facebook.hashCode());
      // dashboard is hashed without a null check because the constructor already guaranteed it;
      // the trailing * 31 makes room for the attachments part added below.
      result = ((result * 31 + this.dashboard.hashCode()) * 31 + (this.photos == null ? 0 : this.photos.hashCode())) * 31;
      if (this.attachments == null) {
         part = 0;
      } else {
         part = this.attachments.hashCode();
      }

      return result + part;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ContentBlock)) {
         return false;
      } else {
         ContentBlock block = (ContentBlock)other;
         // id is compared as a primitive first. The remaining fields go through
         // Intrinsics.areEqual, which treats two nulls as equal and otherwise calls equals, so the
         // photo and attachment lists are compared element by element under the List equality
         // contract.
         if (this.id != block.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.uuid, block.uuid)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, block.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.category, block.category)) {
            return false;
         } else if (!Intrinsics.areEqual(this.perex, block.perex)) {
            return false;
         } else if (!Intrinsics.areEqual(this.body, block.body)) {
            return false;
         } else if (!Intrinsics.areEqual(this.phoneNumber, block.phoneNumber)) {
            return false;
         } else if (!Intrinsics.areEqual(this.website, block.website)) {
            return false;
         } else if (!Intrinsics.areEqual(this.email, block.email)) {
            return false;
         } else if (!Intrinsics.areEqual(this.facebook, block.facebook)) {
            return false;
         } else if (!Intrinsics.areEqual(this.dashboard, block.dashboard)) {
            return false;
         } else if (!Intrinsics.areEqual(this.photos, block.photos)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.attachments, block.attachments);
         }
      }
   }
}
