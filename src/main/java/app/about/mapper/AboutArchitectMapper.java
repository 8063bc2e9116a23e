/*
 * Converts a parsed architect JSON record into an AboutArchitect. Missing text fields become empty
 * strings, while a missing image stays null. mapToEntity does the work, and decode is the untyped
 * Codec entry point that casts its argument and delegates to it.
 */
package app.about.mapper;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;
import app.content.AboutArchitect;
import app.mapper.ImageMapper;
import codec.Codec;
import com.mitanix.baseapp.data.json.entity.ImageJson;
import com.mitanix.baseapp.domain.entity.Image;
import com.mitanix.component_about.data.json.entity.AboutArchitectJson;

public final class AboutArchitectMapper implements Codec {
    public static final AboutArchitectMapper INSTANCE = new AboutArchitectMapper();

    private AboutArchitectMapper() {
    }

    public AboutArchitect mapToEntity(AboutArchitectJson json) {
        Intrinsics.checkNotNullParameter(json, "json");
        String name = json.getName();
        // str is first the empty-string default for name and company, and only afterwards is it
        // overwritten with the quote. If the quote step moved above those checks, a missing name
        // would fall back to the quote text.
        String str = "";
        if (name == null) {
            name = str;
        }
        String company = json.getCompany();
        if (company == null) {
            company = str;
        }
        ImageJson image = json.getImage();
        Image entity = image != null ? ImageMapper.INSTANCE.mapToEntity(image) : null;
        String quote = json.getQuote();
        if (quote != null) {
            str = quote;
        }
        return new AboutArchitect(name, company, entity, str);
    }

    public AboutArchitectJson mapToJson(AboutArchitect entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        throw new NotImplementedError();
    }

    @Override // codec.Codec
    public Object encode(Object obj) {
        return mapToJson((AboutArchitect) obj);
    }

    @Override // codec.Codec
    public Object decode(Object obj) {
        return mapToEntity((AboutArchitectJson) obj);
    }
}
