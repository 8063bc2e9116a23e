package session;

import j7.f_2;

public enum EventType implements f_2 {
   EVENT_TYPE_UNKNOWN(0),
   SESSION_START(1);

   private final int value;

   private EventType(int value) {
      this.value = value;
   }

   /**
    * Returns the declared code, so reordering constants does not change it.
    */
   @Override
   public int d() {
      return this.value;
   }
}
