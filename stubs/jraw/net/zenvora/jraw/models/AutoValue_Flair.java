// Stand-in for the Reddit client library's generated value class of Flair with its Moshi adapter.
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class AutoValue_Flair extends $AutoValue_Flair {

  public AutoValue_Flair(
      String text,
      boolean textEditable,
      String id,
      String cssClass) {
    super(text, textEditable, id, cssClass);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<Flair> {

    public static final String[] NAMES = new String[] {"text", "text_editable", "id", "css_class"};
    public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    public final JsonAdapter<String> textAdapter;
    public final JsonAdapter<Boolean> textEditableAdapter;
    public final JsonAdapter<String> idAdapter;
    public final JsonAdapter<String> cssClassAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.textAdapter = moshi.adapter(String.class);
      this.textEditableAdapter = moshi.adapter(boolean.class);
      this.idAdapter = moshi.adapter(String.class);
      this.cssClassAdapter = moshi.adapter(String.class);
    }

    @Override
    public Flair fromJson(JsonReader reader) throws IOException {
      String text = null;
      boolean textEditable = false;
      String id = null;
      String cssClass = null;
      reader.beginObject();
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            text = textAdapter.fromJson(reader);
            break;
          case 1:
            textEditable = textEditableAdapter.fromJson(reader);
            break;
          case 2:
            id = idAdapter.fromJson(reader);
            break;
          case 3:
            cssClass = cssClassAdapter.fromJson(reader);
            break;
          default:
            reader.nextName();
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_Flair(text, textEditable, id, cssClass);
    }

    @Override
    public void toJson(JsonWriter writer, Flair object) throws IOException {
      writer.beginObject();
      writer.name("text");
      textAdapter.toJson(writer, object.getText());
      writer.name("text_editable");
      textEditableAdapter.toJson(writer, object.isTextEditable());
      writer.name("id");
      idAdapter.toJson(writer, object.getId());
      writer.name("css_class");
      cssClassAdapter.toJson(writer, object.getCssClass());
      writer.endObject();
    }
  }
}
