/*
 * Fetches the contact list from the about API, maps each ContactJson through ContactMapper, and
 * hands the list to CachedListViewModel. getList stores the mapped list in a holder from inside
 * the success callback and returns the holder after handleSuccessOnly returns. It therefore
 * returns null when that callback does not run.
 */
package app.about;

import api.result.ApiResponseHandler;
import app.about.api.AboutApi;
import app.about.mapper.ContactMapper;
import app.content.Contact;
import app.store.CachedListViewModel;

import com.mitanix.component_about.data.json.entity.ContactJson;
import com.mitanix.component_about.data.json.response.GetContactsResponseJson;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
* ContactListLiveData is responsible for providing a live data stream of contacts.
*
* @property aboutApi The API used to fetch contacts related to the "about" section.
*/
public final class ContactListLiveData extends CachedListViewModel {

    private final AboutApi aboutApi;

    public ContactListLiveData(AboutApi aboutApi) {
        super(ContactMapper.INSTANCE);
        Intrinsics.checkNotNullParameter(aboutApi, "aboutApi");
        this.aboutApi = aboutApi;
    }

    @Override
    public List<Contact> getList() {
        final Ref.ObjectRef result = new Ref.ObjectRef();
        ApiResponseHandler.handleSuccessOnly(aboutApi.getContacts(), new Function1<GetContactsResponseJson, Unit>() {
            @Override
            public Unit invoke(GetContactsResponseJson response) {
                Intrinsics.checkNotNullParameter(response, "response");
                List<ContactJson> contacts = response.getContacts();
                // A response with no contacts field yields an empty list rather than null.
                if (contacts != null) {
                    List<Contact> contactList = new ArrayList<>();
                    for (ContactJson json : contacts) {
                        Contact contact = (Contact) ContactListLiveData.this.mapItem(json);
                        // Entries the mapper turns into null are dropped: three contacts with one
                        // unmappable give a two-item list.
                        if (contact != null) {
                            contactList.add(contact);
                        }
                    }
                    result.element = contactList;
                } else {
                    result.element = CollectionsKt.emptyList();
                }
                return Unit.INSTANCE;
            }
        });
        // Unchecked raw cast of the holder's value, which is null if the success callback never
        // stored anything.
        return (List) result.element;
    }

}
