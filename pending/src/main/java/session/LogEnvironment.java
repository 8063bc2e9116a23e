/*
 * Lists logging environments, each carrying a fixed integer code exposed through NumberedEnum so
 * encoders can write the number instead of the constant name.
 */
package session;

import com.google.firebase.encoders.json.NumberedEnum;

public enum LogEnvironment implements NumberedEnum {
   LOG_ENVIRONMENT_UNKNOWN(0),
   LOG_ENVIRONMENT_AUTOPUSH(1),
   LOG_ENVIRONMENT_STAGING(2),
   LOG_ENVIRONMENT_PROD(3);

   /**
    * Set once by the constructor and never changed.
    */
   private final int value;

   private LogEnvironment(int value) {
      this.value = value;
   }

   /**
    * Returns the declared code (0 to 3), whatever the constant order.
    */
   @Override
   public int getNumber() {
      return this.value;
   }
}
