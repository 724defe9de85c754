/*
 * Persists settings as one binary record in a record store named by the key. init loads the first
 * record into memory and opens a reader over it, while writes collect in a separate buffer that
 * commit puts in place of the stored record. Values have to be read back in the same order and
 * types they were written in, since the record carries no field names.
 */
package com.zaldaren.pvn.game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class AppSettings {
    
    /**
     * Stays empty until a record is loaded, so on first run every read returns its default.
     */
    private byte[] cache = new byte[0];
    private String key;
    private ByteArrayInputStream bais;
    private DataInputStream is;
    private ByteArrayOutputStream baos;
    private DataOutputStream os;
    
    /**
     * Must run before anything else: it sets the record store name used by commit and creates both
     * streams.
     */
    public void init(String key) {
        try {
            this.key = key;
            RecordStore rms = RecordStore.openRecordStore(key, true);
            try {
                // Only the first record is loaded; commit keeps the store to a single record.
                RecordEnumeration re = rms.enumerateRecords(null, null, false);
                if (re.hasNextElement()) {
                    cache = re.nextRecord();
                }
            } catch (Exception e) {
            }
            rms.closeRecordStore();
            bais = new ByteArrayInputStream(cache);
            is = new DataInputStream(bais);
            baos = new ByteArrayOutputStream();
            os = new DataOutputStream(baos);
        } catch (Exception rse) {
            System.out.println("!! error in AppSettings.init() : " + rse.getMessage());
        }
    }

    /**
     * Each read consumes the next bytes. Running out of data, or a missing stream, gives the
     * default: an empty store makes readInt(3) return 3.
     */
    public int readInt(int defaultValue) {
        try {
            return is.readInt();
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public boolean readBoolean(boolean defaultValue) {
        boolean result;
        try {
            result = is.readBoolean();
        } catch (Exception e) {
            result = defaultValue;
        }
        return result;
    }

    public long readLong(long defaultValue) {
        try {
            return is.readLong();
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public String readUTF(String defaultValue) {
        try {
            return is.readUTF();
        } catch (Exception e) {
            return defaultValue;
        }
    }


    /**
     * Writes only fill the in-memory buffer; nothing is stored until commit, and failures are
     * dropped silently.
     */
    public void writeInt(final int data) {
        try {
            os.writeInt(data);
        } catch (Exception e) {
        }
    }

    public void writeLong(final long data) {
        try {
            os.writeLong(data);
        } catch (Exception e) {
        }
    }

    public void writeBoolean(final boolean data) {
        try {
            os.writeBoolean(data);
        } catch (Exception e) {
        }
    }

    public void writeUTF(final String data) {
        try {
            os.writeUTF(data);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes every existing record, stores the buffered bytes as one new record and empties the
     * buffer for the next round. The reader built in init is not rebuilt, so later reads still
     * come from the data loaded then.
     */
    public void commit() {
        try {
            RecordStore rms = RecordStore.openRecordStore(key, true);
            try {
                RecordEnumeration re = rms.enumerateRecords(null, null, false);
                while (re.hasNextElement()) {
                    rms.deleteRecord(re.nextRecordId());
                }
            } catch (Exception e) {
            }
            cache = baos.toByteArray();
            baos.reset();
            try {
                rms.addRecord(cache, 0, cache.length);
            } finally {
                // The store is closed even if adding the record fails.
                rms.closeRecordStore();
            }
        } catch (RecordStoreException rse) {
            System.out.println("!! error in AppSettings.commit : ()" + rse.getMessage());
        }
    }
    
}
