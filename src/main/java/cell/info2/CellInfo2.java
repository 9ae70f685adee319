package cell.info2;

import com.lorletia.eaglesecurity_unlim.R;

import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import props.PropertyHolder;

public abstract class CellInfo2 extends PropertyHolder {

    protected List<Object> pendingValues = new LinkedList<>();
    protected List<Object> pendingExtras = new LinkedList<>();
    /**
     * Random per instance, so two records of the same cell have different ids.
     */
    protected UUID id = UUID.randomUUID();
    protected CellType cellType;
    protected int mcc;
    protected int mnc;

    public CellInfo2() {
    }

    @Override
    public void setValue(int key, Object value) {
        // Integer.MAX_VALUE marks an unavailable value and is stored as -1
        if (value instanceof Integer && value.equals(Integer.MAX_VALUE)) value = -1;
        super.setValue(key, value);
    }

    @Override
    public boolean applyValue(int key, Object value) {
        // A MAX_VALUE marker counts as handled and leaves the field at its prior value, which is 0
        // if never set. setValue stores -1 for the same marker. Subclasses stop when this returns
        // true. A null value is not taken here; the subclasses return false for it.
        if (value == null) return false;
        if (value.equals(Integer.MAX_VALUE)) return true;
        switch (key) {
            case R.string.cp_MCC:
                mcc = toInt(value);
                return true;
            case R.string.cp_MNC:
                mnc = toInt(value);
                return true;
        }
        return false;
    }

    public abstract int getLac();

    public abstract int getCid();

    public CellType getCellType() {
        return cellType;
    }

    public int getMcc() {
        return mcc;
    }

    public int getMnc() {
        return mnc;
    }

    protected void setCellType(CellType cellType) {
        this.cellType = cellType;
        // The type is kept both in the field and as a property under cpe_cellType.
        setValue(R.string.cpe_cellType, cellType);
    }

    public static enum CellType {
        GSM("GSM"),
        CDMA("CDMA"),
        WCDMA("WCDMA"),
        LTE("LTE");

        private String name;

        CellType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }


}
