/*
 * Keeps entities in an insertion-ordered set and pushes list snapshots to observers through a
 * ReplaySubject. Adding an equal entity again moves it to the end, so the order reflects the
 * latest add. Lists reach the subject from add, replace and the emitting clear and remove, from
 * observe for its own filter, and from addAll. addAll also completes the subject, and the next
 * observe starts a new one.
 */
package app.repo;

import io.reactivex.rxjava3.subjects.ReplaySubject;
import io.reactivex.rxjava3.subjects.Subject;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class InMemoryCache<T> implements EntityCache<T> {

    /**
     * Equality follows the entities' equals and hashCode. getAll hands out this set itself, so
     * callers see later changes.
     */
    private Set<T> items = Collections.synchronizedSet(new LinkedHashSet<T>());

    /**
     * Shared by every observer; a new subscriber first receives at most the two most recent lists.
     */
    private Subject<List<T>> subject = createSubject();

    // Moves an already present entity to the end of the insertion order
    private void touch(T entity) {
        if (!items.add(entity)) {
            items.remove(entity);
            items.add(entity);
        }
    }

    private void emit(EntityFilter<T> filter) {
        if (filter == null) {
            subject.onNext(new ArrayList<>(items));
            return;
        }
        List<T> filtered = new ArrayList<>();
        for (T entity : items) {
            if (filter.matches(entity)) {
                filtered.add(entity);
            }
        }
        subject.onNext(filtered);
    }

    @Override
    public void add(T entity) {
        touch(entity);
        emit(null);
        // The subject stays open so later changes reach current observers.
    }

    @Override
    public T find(EntityFilter<T> filter) {
        for (T entity : items) {
            if (filter.matches(entity)) {
                return entity;
            }
        }
        return null;
    }

    @Override
    public void clear(boolean emit) {
        items.clear();
        if (emit) emit(null);
    }

    @Override
    public Observable<List<T>> observe(EntityFilter<T> filter) {
        // A completed subject can't emit again, so start a fresh one
        if (subject.hasComplete()) {
            subject = createSubject();
        }
        // The filtered list goes to the shared subject, so every current subscriber gets it, not
        // only this caller.
        emit(filter);
        return subject.hide();
    }


    @Override
    public Collection<T> findAll(EntityFilter<T> filter) {
        List<T> list = new LinkedList<>();
        for(T entity : items) {
            if (filter.matches(entity)) {
                list.add(entity);
            }
        }
        return list;
    }

    @Override
    public void replace(EntityFilter<T> filter, T another) {
        // The loop keeps the last match. With no match, found stays null, nothing is removed, and
        // another is still added.
        T found = null;
        for (T entity : items) {
            if (filter.matches(entity)) {
                found = entity;
            }
        }
        items.remove(found);
        // add is used here rather than touch, so an already present equal entity keeps its old
        // position.
        items.add(another);
        emit(null);
    }

    @Override
    public void remove(EntityFilter<T> filter, boolean emit) {

        // Matches are gathered first and removed afterwards, because removing inside the for-each
        // would throw ConcurrentModificationException.
        List<T> entitiesToRemove = new ArrayList<>();
        for (T entity : items) {
            if (filter.matches(entity)) {
                entitiesToRemove.add(entity);
            }
        }
        // Like clear, this emits when the emit flag is set.
        items.removeAll(entitiesToRemove);
        if (emit) emit(null);
    }

    public void addAllEmitting(Collection<T> entities, EntityFilter<T> filter) {
        for (T entity : entities) {
            touch(entity);
        }
        emit(filter);
        // After completion, later onNext calls are ignored, so add, replace and remove reach no
        // observer until observe creates a new subject.
        subject.onComplete();
    }

    private ReplaySubject<List<T>> createSubject() {
        return ReplaySubject.createWithSize(2);
    }

    @Override
    public void addAll(Collection<T> entities) {
        addAllEmitting(entities, null);
    }

    @Override
    public Collection<T> getAll() { return items; }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

}
