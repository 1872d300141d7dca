package app.ui;

// List of city names.
//
// The city names are visible gameplay strings.
public class CityList {

 // City names.
 private String[] cityNames;

 public CityList() {
  cityNames=new String[3];
  cityNames[0]="\u4E0A\u6D77";
  cityNames[1]="\u6D1B\u6749\u78EF";
  cityNames[2]="\u5DF4\u9ECE";
 }

 /**
  * No bounds check: cityIndex must be 0..getCityCount()-1.
  */
 public String getCityName(int cityIndex) {
  return cityNames[cityIndex];
 }

 public int getCityCount() {
  return cityNames.length;
 }

}
