/*
 * Immutable weather snapshot holding an integer temperature, a descriptive text and a link; text
 * and url must be non-null. url has no getter and is reached only through toString, equals and
 * hashCode.
 */
package app.dashboard2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Datová třída s údaji o počasí.
 *
 * @property temperature teplota
 * @property text textový popis počasí
 * @property url odkaz
 */
public final class Weather {
   private final int temperature;
   private final String text;
   private final String url;

   public Weather(int temperature, String text, String url) {
      // Both checks run before any assignment, which lets hashCode call text.hashCode() and
      // url.hashCode() without null guards.
      Intrinsics.checkNotNullParameter(text, "text");
      Intrinsics.checkNotNullParameter(url, "url");
      this.temperature = temperature;
      this.text = text;
      this.url = url;
   }

   public final int getTemperature() {
      return this.temperature;
   }

   public final String getText() {
      return this.text;
   }

   public String toString() {
      int temperature = this.temperature;
      String text = this.text;
      String url = this.url;
      return "Weather(temperature=" + temperature + ", text=" + text + ", url=" + url + ")";
   }

   public int hashCode() {
      // Integer.hashCode returns the temperature itself. For Weather(0, "", "") every part is 0,
      // so the result is 0.
      int temperatureHash = Integer.hashCode(this.temperature);
      int textHash = this.text.hashCode();
      return (temperatureHash * 31 + textHash) * 31 + this.url.hashCode();
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Weather)) {
         return false;
      } else {
         Weather weather = (Weather)other;
         if (this.temperature != weather.temperature) {
            return false;
         } else if (!Intrinsics.areEqual(this.text, weather.text)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.url, weather.url);
         }
      }
   }
}
