/*
 * Lists the session event kinds, each tied to a fixed number that the JSON encoder writes through
 * NumberedEnum.getNumber.
 */
package session;

import com.google.firebase.encoders.json.NumberedEnum;

public enum EventType implements NumberedEnum {
   EVENT_TYPE_UNKNOWN(0),
   SESSION_START(1);

   private final int value;

   private EventType(int value) {
      this.value = value;
   }

   @Override
   public int getNumber() {
      return this.value;
   }
}
