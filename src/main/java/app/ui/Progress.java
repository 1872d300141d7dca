package app.ui;

// How far the story has come: stage is the 1-based index into CityList.
public class Progress {

 public static int stage=1;
}
