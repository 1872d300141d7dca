package app.ui;

// The game mode (0 story, 1 teach, 2 quick) and the story pages of the current stage.
public class GameFlags {

 public static int mode;

 // The pages of Progress.stage's story, split at '|'.
 public String[] getPages(){
  TextLayout text=new TextLayout(1,0,0);
  text.splitText(text.loadTextResource("/story/"+Progress.stage+".txt"),'|',true);
  String[] pages=new String[text.countLines()];
  System.arraycopy(text.getLines(),0,pages,0,pages.length);
  return pages;
 }
}
