/*
 * Maps database rows to key-value, batch, details and attribute records and back, and also
 * rearranges layout item bounds for RowMapper. The readers take columns by fixed position from a
 * cursor already on a row, and the writers fill ContentValues by column name. A value of -1 in an
 * id means the record has no stored id. The variant given to the constructor is fixed and picks
 * the single branch that arrange() runs.
 */
package app.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Rect;
import android.support.v4.media.c_2;

import java.util.Iterator;
import java.util.List;

import keyvalue.KeyValueEntity;

import mapping.RowMapper;

import layout.LayoutItem;

import layout.LayoutSpec;

import org.json.JSONException;
import org.json.JSONObject;

import records.AttributeEntity;
import records.BatchEntity;
import records.DetailsEntity;

import kotlin.jvm.internal.Intrinsics;

public class SqlEntityMapper implements RowMapper {
    // Selects which arrangement arrange() applies
    public final int variant;

    public SqlEntityMapper(int variant) {
        this.variant = variant;
    }

    public KeyValueEntity entityFromCursor(Cursor cursor) {
        // Columns are read by position: 0 id, 1 key, 2 value and 3 timestamp. A null key or value
        // fails the not-null check and throws.
        long id = cursor.getLong(0);
        String key = cursor.getString(1);
        Intrinsics.checkNotNullExpressionValue(key, "cursor.getString(KEY_VALUE_STORE_COLUMN_INDEX_KEY)");
        String value = cursor.getString(2);
        Intrinsics.checkNotNullExpressionValue(value, "cursor.getString(KEY_VAL…STORE_COLUMN_INDEX_VALUE)");
        long time = cursor.getLong(3);
        return new KeyValueEntity(id, key, value, time);
    }

    public BatchEntity batchFromCursor(Cursor cursor) throws JSONException {
        // Column 1 must hold JSON object text, as batchToValues writes it. Anything else makes the
        // JSONObject constructor throw JSONException to the caller.
        return new BatchEntity(cursor.getLong(0), new JSONObject(cursor.getString(1)));
    }

    public AttributeEntity attributeFromCursor(Cursor cursor) {
        // Column 0 is skipped, and name, value, time and datatype come from columns 1 to 4.
        String name = cursor.getString(1);
        Intrinsics.checkNotNullExpressionValue(name, "cursor.getString(ATTRIBU…UMN_INDEX_ATTRIBUTE_NAME)");
        String value = cursor.getString(2);
        Intrinsics.checkNotNullExpressionValue(value, "cursor.getString(ATTRIBU…MN_INDEX_ATTRIBUTE_VALUE)");
        long timeStamp = cursor.getLong(3);
        String datatype = cursor.getString(4);
        Intrinsics.checkNotNullExpressionValue(datatype, "cursor.getString(ATTRIBU…HE_COLUMN_INDEX_DATATYPE)");
        return new AttributeEntity(name, value, timeStamp, datatype);
    }

    public DetailsEntity detailsFromCursor(Cursor cursor) {
        long id = cursor.getLong(0);
        long gtime = cursor.getLong(1);
        String details = cursor.getString(2);
        Intrinsics.checkNotNullExpressionValue(details, "cursor.getString(COLUMN_INDEX_DETAILS)");
        return new DetailsEntity(id, gtime, details);
    }

    public ContentValues entityToValues(KeyValueEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        ContentValues contentValues = new ContentValues();
        // An id of -1 marks a record not yet stored, so _id is put only for real ids.
        if (entity.id != -1) {
            contentValues.put("_id", entity.id);
        }
        contentValues.put("key", (String) entity.key);
        contentValues.put("value", (String) entity.value);
        contentValues.put("timestamp", entity.timestamp);
        return contentValues;
    }

    public ContentValues batchToValues(BatchEntity batch) {
        ContentValues values = new ContentValues();
        if (batch.id != -1) {
            values.put("_id", batch.id);
        }
        // The JSON is stored as its string form, which batchFromCursor parses back.
        values.put("batch_data", batch.data.toString());
        return values;
    }

    public ContentValues detailsToValues(DetailsEntity detail) {
        ContentValues contentValues = new ContentValues();
        if (detail.id != -1) {
            contentValues.put("_id", detail.id);
        }
        contentValues.put("gtime", detail.gtime);
        contentValues.put("details", detail.details);
        return contentValues;
    }

    public ContentValues attributeToValues(AttributeEntity attribute) {
        ContentValues contentValues = new ContentValues();
        // Unlike the other writers, this one never puts an _id.
        contentValues.put("name", attribute.name);
        contentValues.put("value", attribute.value);
        contentValues.put("last_tracked_time", attribute.lastTrackedTime);
        contentValues.put("datatype", attribute.datatype);
        return contentValues;
    }

    @Override
    public void arrange(LayoutSpec spec, List items) {
        // Every variant other than 1 falls to the left shift.
        switch (this.variant) {
            case 1: {
                // Moves items down by growing multiples of the per-item step; an item at the top edge only grows
                int step = c_2.R1(spec) / spec.itemCount;
                Iterator iterator = items.iterator();
                int offset = step;
                while (iterator.hasNext()) {
                    Rect bounds = ((LayoutItem) iterator.next()).bounds;
                    // An item already on the top edge keeps its top, and only its bottom grows by
                    // the current offset, which does not advance.
                    if (bounds.top == spec.top()) {
                        int shift = bounds.top - spec.top();
                        bounds.top = spec.top();
                        bounds.bottom = (bounds.bottom -= shift) + offset;
                        continue;
                    }
                    // The top moves by the current offset and the bottom by the next one, so each
                    // item grows by one step. With step 25, the first such item gets top +25 and
                    // bottom +50, and the next gets top +50 and bottom +75.
                    bounds.top += offset;
                    offset += step;
                    bounds.bottom += offset;
                }
                return;
            }
            default: {
                // Shifts every item left by half of the value from M1
                int shift = c_2.M1(spec) / 2;
                for (LayoutItem item : (List<LayoutItem>) items) {
                    Rect bounds = item.bounds;
                    bounds.left -= shift;
                    bounds.right -= shift;
                }
                return;
            }
        }
    }
}
