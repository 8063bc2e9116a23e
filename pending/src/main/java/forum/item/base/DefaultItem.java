/*
 * Concrete BaseItem created only through its nested Builder. The with-methods delegate to
 * BaseItem.Builder and cast the result back, so a chain can end in build().
 */
package forum.item.base;

import item.BaseItem;

public class DefaultItem extends BaseItem {
    /** Item built with the builder's default values. */
    public static final DefaultItem DEFAULT = new DefaultItem.Builder().build();

    DefaultItem(Builder builder) {
        super(builder);
    }

    public static class Builder extends BaseItem.Builder {
        /** Builds the item and returns it. */
        public DefaultItem build() {
            return new DefaultItem(this);
        }

        public Builder withHeader() {
            return (Builder) super.header();
        }

        public Builder withFooter() {
            return (Builder) super.footer();
        }

        public Builder withCount(int count) {
            return (Builder) super.count(count);
        }
    }
}
