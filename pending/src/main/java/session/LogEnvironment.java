package session;

import j7.f_2;

public enum LogEnvironment implements f_2 {
   LOG_ENVIRONMENT_UNKNOWN(0),
   LOG_ENVIRONMENT_AUTOPUSH(1),
   LOG_ENVIRONMENT_STAGING(2),
   LOG_ENVIRONMENT_PROD(3);

   private final int value;

   private LogEnvironment(int value) {
      this.value = value;
   }

   /**
    * Returns the declared code (0 to 3), whatever the constant order.
    */
   @Override
   public int d() {
      return this.value;
   }
}
