/*
 * Sets up a greenDAO session that owns one DAO for LogEvent entities and one for LogConfig
 * entities. Each DAO gets a clone of its DaoConfig from the supplied map, with its own identity
 * scope of the requested type, so the scopes in the map's entries are not altered. Both DAOs are
 * registered with the base session by entity class. clearIdentityScopes empties the entity caches
 * of both.
 */
package com.huawei.hms.analytics;

import com.huawei.hms.analytics.database.LogConfig;
import com.huawei.hms.analytics.database.LogConfigDao;
import com.huawei.hms.analytics.database.LogEvent;
import com.huawei.hms.analytics.database.LogEventDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class LogDaoSession extends AbstractDaoSession {
    private final DaoConfig logConfigConfig;

    private final DaoConfig logEventConfig;

    public final LogConfigDao logConfigDao;

    public final LogEventDao logEventDao;

    public LogDaoSession(Database database, IdentityScopeType identityScopeType, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> map) {
        super(database);
        // The map must contain entries for both LogEventDao and LogConfigDao, because a missing
        // entry makes clone throw a NullPointerException.
        this.logEventConfig = map.get(LogEventDao.class).clone();
        this.logEventConfig.initIdentityScope(identityScopeType);
        this.logConfigConfig = map.get(LogConfigDao.class).clone();
        this.logConfigConfig.initIdentityScope(identityScopeType);
        // The DAOs are built from the cloned configs, so their caches are the ones
        // clearIdentityScopes clears.
        this.logEventDao = new LogEventDao(this.logEventConfig, this);
        this.logConfigDao = new LogConfigDao(this.logConfigConfig, this);
        registerDao(LogEvent.class, this.logEventDao);
        registerDao(LogConfig.class, this.logConfigDao);
    }

    public final void clearIdentityScopes() {
        this.logEventConfig.clearIdentityScope();
        this.logConfigConfig.clearIdentityScope();
    }
}
