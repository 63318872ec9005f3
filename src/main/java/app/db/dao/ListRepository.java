package app.db.dao;

import java.util.List;

/** A DAO whose lists ListCallback inserts, or inserts or updates through the base. */
public abstract class ListRepository extends com.bumptech.glide.DaoBase {

    public EntityInsertAdapter insertAdapter;

    public static void callSuperList(ListRepository dao, List list) {
        dao.superList(list);
    }

    private void superList(List list) {
        super.upsertAll(list);
    }
}
