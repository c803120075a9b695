/*
 * Plain value holder for one queued API call: a row id, the JSON payload, the api name and a time
 * value. Its fields are public and mutable. Equality and hashing compare all four fields, treating
 * null strings as equal to each other.
 */
package analytics.store;

import kotlin.jvm.internal.Intrinsics;

public final class ApiRecord {
   public  int id;
    public  String jsonData;
   public  String apiName;
   public  long time;

   public ApiRecord(int id, String jsonData, String apiName, long time) {
      super();
      this.id = id;
      this.jsonData = jsonData;
      this.apiName = apiName;
      this.time = time;
   }

   @Override
   public boolean equals(Object o) {
      if (this != o) {
         if (o instanceof ApiRecord) {
            ApiRecord other = (ApiRecord)o;
            if (this.id == other.id && Intrinsics.areEqual(this.jsonData, other.jsonData) && Intrinsics.areEqual(this.apiName, other.apiName) && this.time == other.time) {
               return true;
            }
         }

         return false;
      } else  {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Folds the fields with a factor of 31. For id 1, null strings and time 0: 1*31 = 31, then
      // (31+0)*31 = 961, then (961+0)*31 = 29791, plus Long.hashCode(0) = 0, giving 29791.
      int result = this.id * 31;
      result = (result + (this.jsonData != null ? this.jsonData.hashCode() : 0)) * 31;
      result = (result + (this.apiName != null ? this.apiName.hashCode() : 0)) * 31;
      return result  + Long.hashCode(time);
   }

   @Override
   public String toString() {
      StringBuilder innerBuilder = new StringBuilder("ApiBean(id=").append(id).append(", jsonData=").append(jsonData).append(", apiName=").append(apiName).append(", time=");
      return  innerBuilder.append(time).append(")").toString();
   }
}
