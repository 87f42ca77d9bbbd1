/*
 * Injects an RxBus into a PelteNorDetailsFragment by assigning its clinicalRepository field
 * directly.
 */
package app.garnoza;

import app.articles.RxBus;

public final class StatusViewSetter {

    public static void setStatus(PelteNorDetailsFragment fragment, RxBus clinicalRepository) {
        fragment.clinicalRepository = clinicalRepository;
    }

}
