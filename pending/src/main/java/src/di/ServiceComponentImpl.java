/*
 * Builds an object graph from one y7.a_2 module. Builder.setModule stores the module, passing it
 * through me.b_2.b. build checks it with me.b_2.a and then constructs the component. Construction
 * calls initialize, which obtains seven values from the y7 classes and combines them through
 * w7.g_2.a and me.a_2.a. getService returns the combined object cast to w7.e_2.
 */
package di;

import y7.a_2;
import y7.c_2;
import y7.d_2;
import y7.e_2;
import y7.f_2;
import y7.g_2;
import y7.h_2;

public final class ServiceComponentImpl implements ServiceComponent {
    private xe.a_2 provideJokeAPIImplProvider;

    private xe.a_2 clurImpl2Provider;

    private xe.a_2 provideAppPreferencesProvider;

    private xe.a_2 provideCredentialsManagerProvider;

    private xe.a_2 provideSessionManagerImplProvider;

    private xe.a_2 bindProfileRepositoryProvider;

    private xe.a_2 bindCrachImplProvider;

    private xe.a_2 getJokeImplProvider;

    private ServiceComponentImpl(a_2 serviceModule) {

        // The constructor's only step is filling the fields from the module.
        initialize(serviceModule);

    }

    /**
     * Returns a new builder to build an instance of this type.
     */
    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final a_2 serviceModule) {
        // Each field comes from a static `a` call on a y7 class, with the module as argument.
        this.provideJokeAPIImplProvider = c_2.a(serviceModule);
        this.clurImpl2Provider = e_2.a(serviceModule);
        this.provideAppPreferencesProvider = d_2.a(serviceModule);
        this.provideCredentialsManagerProvider = h_2.a(serviceModule);
        this.provideSessionManagerImplProvider = f_2.a(serviceModule);
        this.bindProfileRepositoryProvider = y7.b_2.a(serviceModule);
        this.bindCrachImplProvider = g_2.a(serviceModule);
        // Must come last, because it reads the seven fields assigned above; moving it earlier
        // would pass unset nulls.
        this.getJokeImplProvider = me.a_2.a(w7.g_2.a(provideJokeAPIImplProvider, clurImpl2Provider, provideAppPreferencesProvider, provideCredentialsManagerProvider, provideSessionManagerImplProvider, bindProfileRepositoryProvider, bindCrachImplProvider));
    }

    @Override
    public w7.e_2 getService() {
        // Each call goes through get() on the combined field and casts the result to w7.e_2.
        return (w7.e_2) getJokeImplProvider.get();
    }

    public static final class Builder {
        private a_2 module;


        private Builder() {
        }

        public ServiceComponent build() {
            // The module is passed to me.b_2.a together with a_2.class before the component is
            // constructed.
            me.b_2.a(module, a_2.class);
            return new ServiceComponentImpl(module);
        }

        public Builder setModule(a_2 module) {
            // Stores whatever me.b_2.b returns for the argument and returns the builder so calls
            // can be chained.
            this.module = (a_2) me.b_2.b(module);
            return this;
        }
    }
}
