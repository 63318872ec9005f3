package app.db.dao;

import com.tornerix.android.tv.bean.Keep;

import kotlin.jvm.functions.Function1;

public final class KeepCallback implements Function1 {
    // Selects which operation invoke runs.
    public final int type;
    public final KeepDao owner;
    public final Keep keep;

    public KeepCallback(KeepDao owner, Keep keep, int type) {
        this.type = type;
        this.owner = owner;
        this.keep = keep;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                CoroutineUtil.Continuation _connection = (CoroutineUtil.Continuation) obj;
                owner.deleteAdapter.handle(_connection, this.keep);
                return null;
            case 1:
                CoroutineUtil.Continuation _connection2 = (CoroutineUtil.Continuation) obj;
                return owner.insertAdapter.insertAndReturnId(_connection2, this.keep);
            default:
                Keep keep = this.keep;
                CoroutineUtil.Continuation _connection3 = (CoroutineUtil.Continuation) obj;
                KeepDao.applyItem(this.owner, keep);
                return CoroutineSignals.UnitResult.INSTANCE;
        }
    }
}
