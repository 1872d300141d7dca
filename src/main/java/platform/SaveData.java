package platform;

import javax.microedition.rms.RecordStore;

// Saved games in RMS record stores, one record a store.
public class SaveData {

 // True when a record is saved under name.
 public static boolean isUnlocked(String name){
  return load(name)!=null;
 }

 // Writes data under name, in place of what was saved there.
 public static boolean save(String name, byte[] data){
  try{
   RecordStore store=RecordStore.openRecordStore(name,true);
   if(store.getNumRecords()==0) store.addRecord(data,0,data.length);
   else store.setRecord(store.getNextRecordID()-1,data,0,data.length);
   store.closeRecordStore();
   return true;
  }
  catch(Exception e){
   return false;
  }
 }

 // The record saved under name, or null.
 public static byte[] load(String name){
  try{
   RecordStore store=RecordStore.openRecordStore(name,false);
   byte[] data=store.getNumRecords()==0?null:store.getRecord(store.getNextRecordID()-1);
   store.closeRecordStore();
   return data;
  }
  catch(Exception e){
   return null;
  }
 }
}
