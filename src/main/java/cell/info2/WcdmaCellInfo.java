/*
 * Holds a WCDMA cell whose fields are nullable Integers, so an LAC or CID that was never set can
 * be told apart from a real value and is reported as -1.
 */
package cell.info2;

import com.lorletia.eaglesecurity_unlim.R;

public class WcdmaCellInfo extends CellInfo2 {

    protected Integer lac;
    protected Integer cid;
    protected Integer uarfcn;
    protected Integer psc;

    public WcdmaCellInfo() {
        setCellType(CellType.WCDMA);
    }

    @Override
    public boolean applyValue(int key, Object value) {
        if (super.applyValue(key, value)) return true;
        if (value == null) return false;
        switch (key) {
            case R.string.cp_CID:
                cid = toInt(value);
                return true;
            case R.string.cp_LAC:
                lac = toInt(value);
                return true;
            case R.string.cp_PSC:
                psc = toInt(value);
                return true;
            case R.string.cp_UARFCN:
                uarfcn = toInt(value);
                return true;
        }
        return false;
    }

    @Override
    public int getLac() {
        return getLac3();
    }

    @Override
    public int getCid() {
        return getCid3();
    }

    /**
     * Example: if CID was never applied, or arrived only as MAX_VALUE, cid is null and this
     * returns -1, which getCid then unboxes without risk of null.
     */
    public Integer getCid3() {
        if (cid != null) {
            return cid;
        } else {
            return -1;
        }
    }

    public Integer getLac3() {
        if (lac != null) {
            return lac;
        } else {
            return -1;
        }
    }
}
