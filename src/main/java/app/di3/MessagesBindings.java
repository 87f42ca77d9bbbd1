/*
 * Registers the messages area in the shared maps that the graph passes to bindInjectors: one
 * injector factory per activity or fragment class. The activity gets only the session-activity
 * fields. Each of the three fragments first gets the base screen fields, then a presenter built
 * new for that injection from the session API service and the cache, then the screen tracker as
 * navigator. The detail and compose screens also get the rx bus.
 */
package app.di3;

import com.rennevo.messages.MessagesActivity;

import java.util.Map;

import javax.inject.Provider;

import app.di5.MessagesActivityInjector;
import app.interactor.AppointmentPresenter;
import app.interactor.BookingPresenter;
import app.interactor.NotificationPresenter;
import app.messages.send.MessageDetailFragment;
import app.messages.send.MessageDetailInjector;
import app.messages.send.MessageSendFragment;
import app.messages.send.MessageSendFragmentBinder;
import app.messages.send.MessagesListFragment;
import app.messages.send.MessagesListInjector;
import app.messages.send.MessagesListScreen;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

/**
 * Messages: MessagesActivity and its three screens. The inbox gets the
 * NotificationPresenter (InboxUseCase), a conversation the BookingPresenter (details, reply,
 * delete, export), and the compose screen the AppointmentPresenter (recipients, send), as
 * ServiceModule.provideDocumentListAccess builds it.
 */
final class MessagesBindings implements AreaBindings {

    @Override
    public void bindInjectors(DaggerRenneVoInjector graph,
                              Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors) {
        // Each value is a lambda Provider, so every get() builds a new factory. Map.put replaces
        // any earlier entry with the same class key, so a class bound again by another area keeps
        // only the last binding.
        injectors.put(MessagesActivity.class, () -> new MessagesActivityInjectorFactoryImpl(graph));
        injectors.put(MessagesListFragment.class, () -> HomeBindings.fragment(this::injectMessagesList, graph));
        injectors.put(MessageDetailFragment.class, () -> HomeBindings.fragment(this::injectMessageDetail, graph));
        // MessagesListScreen is keyed to the compose setup, not the list one. injectMessageSend
        // accepts it because the class is a MessageSendFragment. The method is static, so it is
        // referenced through the class name.
        injectors.put(MessagesListScreen.class, () -> HomeBindings.fragment(MessagesBindings::injectMessageSend, graph));
    }

    /**
     * Holds the graph so that every injector this factory creates reads its values from that
     * graph.
     */
    private static final class MessagesActivityInjectorFactoryImpl
            implements MessagesActivityInjector.MessagesActivityInjectorFactory {
        private final DaggerRenneVoInjector graph;

        MessagesActivityInjectorFactoryImpl(DaggerRenneVoInjector graph) {
            this.graph = graph;
        }

        @Override
        public MessagesActivityInjector create(MessagesActivity arg0) {
            // A null activity makes this throw NullPointerException. Otherwise arg0 is only
            // checked, and the returned injector fills whatever instance is later passed to it.
            Preconditions.checkNotNull(arg0);
            return instance -> BaseInjections.injectSessionActivity(graph, instance);
        }
    }

    /**
     * Base screen fields come first, then the list's own members. The NotificationPresenter is
     * created on each injection, so two list fragments never share one.
     */
    private void injectMessagesList(DaggerRenneVoInjector graph, MessagesListFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        MessagesListInjector.injectPresenter(instance, new NotificationPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
        MessagesListInjector.injectNavigator(instance, graph.screenTrackerProvider.get());
    }

    private void injectMessageDetail(DaggerRenneVoInjector graph, MessageDetailFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        MessageDetailInjector.injectPresenter(instance, new BookingPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
        MessageDetailInjector.injectNavigator(instance, graph.screenTrackerProvider.get());
        MessageDetailInjector.injectHelper(instance, graph.rxBusProvider.get());
    }

    /**
     * Every compose screen (MessagesListScreen here; other areas' subclasses such as
     * InfoDialogFragment can bind the same method) gets the same three fields.
     */
    static void injectMessageSend(DaggerRenneVoInjector graph, MessageSendFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        MessageSendFragmentBinder.injectPresenter(instance, new AppointmentPresenter(
                graph.userSessionApiServiceProvider.get(), graph.cacheManagerProvider.get()));
        MessageSendFragmentBinder.injectNavigator(instance, graph.screenTrackerProvider.get());
        MessageSendFragmentBinder.injectEventBus(instance, graph.rxBusProvider.get());
    }
}
