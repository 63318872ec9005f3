package app.db.dao;

import androidx.sqlite.SQLiteStatement;

import com.tornerix.android.tv.bean.Config;

import java.util.Arrays;

/**
 * Updates or deletes one entity, found by its primary key, by kind: update 0 Config, 3 Device,
 * 9 Keep, 10 Live, 12 Site; delete 1 Config, 2 Device, 8 Keep, 11 Live, 13 Site.
 */
public final class EntityUpdateAdapter extends androidx.room.EntityDeleteOrUpdateAdapter<Object> {

    public final int kind;

    public EntityUpdateAdapter(int kind) {
        this.kind = kind;
    }

    private static boolean isDelete(int kind) {
        return kind == 1 || kind == 2 || kind == 8 || kind == 11 || kind == 13;
    }

    /** The kind of EntityInsertAdapter for the same table. */
    private static int entity(int kind) {
        switch (kind) {
            case 0: case 1: return 0;
            case 2: case 3: return 1;
            case 8: case 9: return 4;
            case 10: case 11: return 5;
            case 12: case 13: return 6;
            default: throw new IllegalArgumentException("No entity of kind " + kind);
        }
    }

    private static String where(int entity) {
        String[] columns = EntityInsertAdapter.columns(entity).split(",");
        return entity == 0 ? columns[0] + " = ? AND " + columns[1] + " = ?" : columns[0] + " = ?";
    }

    @Override
    protected String createQuery() {
        int entity = entity(kind);
        String table = "`" + EntityInsertAdapter.table(entity) + "`";
        if (isDelete(kind)) return "DELETE FROM " + table + " WHERE " + where(entity);
        String set = String.join(" = ?,", EntityInsertAdapter.columns(entity).split(",")) + " = ?";
        return "UPDATE OR ABORT " + table + " SET " + set + " WHERE " + where(entity);
    }

    @Override
    protected void bind(SQLiteStatement statement, Object entity) {
        Object[] values = EntityInsertAdapter.values(entity);
        int index = isDelete(kind) ? 1 : EntityInsertAdapter.bind(statement, 1, values);
        // The primary key: url and type for a config, the first column for the others.
        EntityInsertAdapter.bind(statement, index, Arrays.copyOf(values, entity instanceof Config ? 2 : 1));
    }
}
