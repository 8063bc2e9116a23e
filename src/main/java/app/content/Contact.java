/*
 * Immutable contact record: a numeric id plus six nullable fields (name, description, profession,
 * phone, email, image), with equality and hashing over all seven.
 */
package app.content;

import kotlin.jvm.internal.Intrinsics;

import com.mitanix.baseapp.domain.entity.Image;

public final class Contact {
    private final String description;
    private final String email;
    private final long id;
    private final Image image;
    private final String name;
    private final String phone;
    private final String profession;

    /**
     * No argument is null-checked, so every reference field may hold null, and equals, hashCode
     * and toString guard for it.
     */
    public Contact(long id, String name, String description, String profession, String phone, String email, Image image) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.profession = profession;
        this.phone = phone;
        this.email = email;
        this.image = image;
    }

    public final String getEmail() {
        return this.email;
    }

    public final long getId() {
        return this.id;
    }

    public final Image getImage() {
        return this.image;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhone() {
        return this.phone;
    }

    /**
     * Checks the primitive id first, so records with different ids return false before any string
     * comparison; the remaining fields use null-safe areEqual.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Contact)) {
            return false;
        }
        Contact contacts = (Contact) other;
        return this.id == contacts.id &&
                Intrinsics.areEqual(this.name, contacts.name) &&
                Intrinsics.areEqual(this.description, contacts.description) &&
                Intrinsics.areEqual(this.profession, contacts.profession) &&
                Intrinsics.areEqual(this.phone, contacts.phone) &&
                Intrinsics.areEqual(this.email, contacts.email) &&
                Intrinsics.areEqual(this.image, contacts.image);
    }

    public final String getProfession() {
        return this.profession;
    }

    /**
     * Long.hashCode folds the 64-bit id into an int (high half XOR low half), so id 5 gives 5;
     * each later field multiplies the total by 31 and adds its hash, or 0 when null.
     */
    public int hashCode() {
        int hashCode = Long.hashCode(this.id);
        int i = 0;
        int hashCode2 = ((((((((((hashCode * 31) + (this.name == null ? 0 : this.name.hashCode())) * 31) + (this.description == null ? 0 : this.description.hashCode())) * 31) + (this.profession == null ? 0 : this.profession.hashCode())) * 31) + (this.phone == null ? 0 : this.phone.hashCode())) * 31) + (this.email == null ? 0 : this.email.hashCode())) * 31;
        if (this.image != null) {
            i = this.image.hashCode();
        }
        // Int arithmetic wraps on overflow here, which is harmless for a hash value.
        return hashCode2 + i;
    }

    /**
     * Null fields print as "null", and image is rendered through its own toString.
     */
    public String toString() {
        long j = this.id;
        String str = this.name;
        String str2 = this.description;
        String str3 = this.profession;
        String str4 = this.phone;
        String str5 = this.email;
        Image image = this.image;
        return "Contact(id=" + j + ", name=" + str + ", description=" + str2 + ", profession=" + str3 + ", phone=" + str4 + ", email=" + str5 + ", image=" + ((Object) image) + ")";
    }
}
