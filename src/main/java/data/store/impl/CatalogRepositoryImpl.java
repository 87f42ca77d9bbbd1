/*
 * Each CatalogRepository call goes straight to the consent DAO given at construction. Study
 * lookups, saves, listing and clearing get no caching or conversion of their own, and each returns
 * or performs exactly what its DAO call does.
 */
package data.store.impl;

import app.reminder.data.ConsentDao;
import app.research3.PelteNorStudyConsentEntity;
import data.store.CatalogRepository;
import io.reactivex.rxjava3.core.Completable;

import java.util.List;

/**
 * The research-study consents the user gave, kept in the database through its consent DAO.
 */
public class CatalogRepositoryImpl implements CatalogRepository {

    private final ConsentDao dao;

    public CatalogRepositoryImpl(ConsentDao dao) {
        this.dao = dao;
    }

    @Override
    public PelteNorStudyConsentEntity findItem(String id) {
        return dao.findByStudyId(id);
    }

    @Override
    public Completable saveItem(PelteNorStudyConsentEntity studySet) {
        return dao.insertConsents(studySet);
    }

    @Override
    public List<PelteNorStudyConsentEntity> getAllItems() {
        return dao.getAll();
    }

    @Override
    public void clear() {
        dao.deleteAll();
    }
}
