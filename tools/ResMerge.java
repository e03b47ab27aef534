/*
 * Merges Android resource folders into one output folder that the older aapt can compile, in three
 * passes inside main. The first pass walks each res folder's subfolders in sorted order. Values
 * XML is parsed into per-folder maps keyed by type and name, while attrs, declare-styleable
 * members and macros go into shared tables. Every other file is copied under its folder and file
 * name unless an earlier res folder already supplied it. The second pass writes one values.xml per
 * values folder, and the third replaces @macro/ references in every XML file under the output
 * folder.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Minimal resource merger for Debian's aapt (aapt1): merges app + AAR res folders into one,
 * first folder wins (app first). Rewrites what aapt1 cannot read in AAR res (written for aapt2):
 * - <id name=x/> shorthand          -> <item type="id" name=x/>
 * - attrs defined inside several declare-styleables / libraries -> one top-level definition,
 *   bare references inside styleables; same-named styleables are unioned
 * - android:* attributes the given framework (API 29 framework-res.apk) lacks, e.g. android:lStar,
 *   are dropped from styleables and from XML files; aapt2-only tags (macro, overlayable, ...) dropped.
 * - folders for API 31+ (-v31, -v34 ...) are skipped: they name framework resources API 29 lacks;
 *   forward @id/ references become @+id/; @macro/ references are replaced by the macro's value.
 * Usage: java ResMerge.java OUT_DIR ANDROID_ATTR_NAMES_FILE RES_DIR...
 */
public class ResMerge {
  /**
   * Holds framework attribute names without the android: prefix, one per line of the names file.
   * It must be filled before dropUnknownAndroidAttrs runs.
   */
  static Set<String> androidAttrs;
  static final List<String> dropped = new ArrayList<>();
  /**
   * Macros are global across folders and qualifiers: the first definition of a name wins.
   */
  static final Map<String, String> macros = new HashMap<>();

  public static void main(String[] a) throws Exception {
    Path out = Paths.get(a[0]);
    androidAttrs = new HashSet<>(Files.readAllLines(Paths.get(a[1])));
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    DocumentBuilder db = f.newDocumentBuilder();
    Document outDoc = db.newDocument();
    // The TreeMap writes folders in sorted order. Each inner map keeps first-seen order, and
    // because it is filled with putIfAbsent, the earliest res folder wins for each folder and
    // type/name key.
    Map<String, LinkedHashMap<String, Element>> values = new TreeMap<>(); // folder -> key -> element
    LinkedHashMap<String, Element> attrs = new LinkedHashMap<>();        // global attr definitions
    Map<String, LinkedHashSet<String>> styleables = new LinkedHashMap<>();
    Set<String> files = new HashSet<>();
    // Arguments from index 2 on are res folders in priority order; paths that are not directories
    // are skipped.
    for (int i = 2; i < a.length; i++) {
      Path res = Paths.get(a[i]);
      if (!Files.isDirectory(res)) continue;
      List<Path> dirs = new ArrayList<>();
      try (DirectoryStream<Path> ds = Files.newDirectoryStream(res)) { ds.forEach(dirs::add); }
      Collections.sort(dirs);
      for (Path dir : dirs) {
        String folder = dir.getFileName().toString();
        java.util.regex.Matcher vq = java.util.regex.Pattern.compile("-v(\\d+)$").matcher(folder);
        // For example, drawable-v31 and values-night-v34 are skipped, while values-v30 and
        // layout-land are kept.
        if (vq.find() && Integer.parseInt(vq.group(1)) > 30) continue;
        List<Path> fl = new ArrayList<>();
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir)) { ds.forEach(fl::add); }
        Collections.sort(fl);
        for (Path file : fl) {
          if (folder.startsWith("values")) {
            if (!file.toString().endsWith(".xml")) continue;
            Element root = db.parse(file.toFile()).getDocumentElement();
            LinkedHashMap<String, Element> vals = values.computeIfAbsent(folder, k -> new LinkedHashMap<>());
            for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
              if (!(n instanceof Element)) continue;
              Element e = (Element) n;
              String tag = e.getLocalName(), name = e.getAttribute("name");
              switch (tag) {
                case "attr":
                  if (name.startsWith("android:")) break;
                  // The first definition of an attr is kept, with one exception: an earlier bare
                  // reference such as <attr name="x"/> is replaced by a later one that has a
                  // format or children. Attrs from any qualifier folder end up in the base values
                  // file.
                  if (!attrs.containsKey(name) || (!isDef(attrs.get(name)) && isDef(e))) attrs.put(name, e);
                  break;
                case "declare-styleable": {
                  // Styleables with the same name share one set, so their attr names are unioned
                  // without duplicates, in first-seen order.
                  LinkedHashSet<String> s = styleables.computeIfAbsent(name, k -> new LinkedHashSet<>());
                  for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
                    if (!(c instanceof Element) || !"attr".equals(c.getLocalName())) continue;
                    Element ce = (Element) c;
                    String an = ce.getAttribute("name");
                    if (an.startsWith("android:")) {
                      // substring(8) strips the 8-character android: prefix. Unknown framework
                      // attrs are left out of the styleable and only recorded.
                      if (!androidAttrs.contains(an.substring(8))) { dropped.add(an + " in styleable " + name); continue; }
                    } else if (!attrs.containsKey(an) || (!isDef(attrs.get(an)) && isDef(ce))) attrs.put(an, ce);
                    s.add(an);
                  }
                  break;
                }
                case "id":
                  Element item = outDoc.createElement("item");
                  item.setAttribute("type", "id");
                  item.setAttribute("name", name);
                  // The key is the same one an <item type="id"> gets at the default branch, so
                  // whichever form comes first wins.
                  vals.putIfAbsent("id/" + name, item);
                  break;
                case "macro":
                  macros.putIfAbsent(name, e.getTextContent().trim());
                  break;
                case "public":
                  // i == 2 is the first res folder. Public declarations from any later folder fall
                  // through to the drop list.
                  if (i == 2) { vals.putIfAbsent("public/" + e.getAttribute("type") + "/" + name, e); break; }   // the app's own pinned ids stay
                  // fall through
                case "overlayable": case "staging-public-group": case "staging-public-group-final":
                case "public-group": case "java-symbol": case "eat-comment": case "skip":
                  dropped.add("<" + tag + " " + name + "> in " + file);
                  break;
                case "style":
                  // The next sibling is read before removal, because a removed node no longer
                  // links to its old siblings.
                  for (Node c = e.getFirstChild(); c != null; ) {
                    Node next = c.getNextSibling();
                    if (c instanceof Element && ((Element) c).getAttribute("name").startsWith("android:")
                        && !androidAttrs.contains(((Element) c).getAttribute("name").substring(8))) {
                      dropped.add(((Element) c).getAttribute("name") + " in style " + name);
                      e.removeChild(c);
                    }
                    c = next;
                  }
                  // fall through
                default:
                  // For example, <dimen name="w">50%</dimen> becomes <item type="dimen" name="w"
                  // format="fraction">50%</item>, still stored under the key dimen/w.
                  if ("dimen".equals(tag) && e.getTextContent().trim().endsWith("%")) {   // aapt1: no fraction dimens
                    Element fr = outDoc.createElement("item");
                    fr.setAttribute("type", "dimen"); fr.setAttribute("name", name); fr.setAttribute("format", "fraction");
                    fr.setTextContent(e.getTextContent().trim());
                    e = fr;
                  }
                  // An <item type="string" name="a"> and a <string name="a"> both map to string/a,
                  // so they collide as duplicates.
                  String type = "item".equals(tag) ? e.getAttribute("type") : tag;
                  vals.putIfAbsent(type + "/" + name, e);
              }
            }
          } else {
            String key = folder + "/" + file.getFileName();
            // A false result means an earlier res folder already wrote this folder/file path.
            if (!files.add(key)) continue;
            Path target = out.resolve(key);
            Files.createDirectories(target.getParent());
            if (file.toString().endsWith(".xml")) {
              String s = Files.readString(file);
              String t = dropUnknownAndroidAttrs(s, file.toString());
              // Unknown attributes are dropped first. The rewrite then touches only attribute
              // values that begin with @id/, and only in non-values XML.
              Files.writeString(target, t.replace("\"@id/", "\"@+id/"));

            } else Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
          }
        }
      }
    }
    Transformer tf = TransformerFactory.newInstance().newTransformer();
    tf.setOutputProperty(OutputKeys.INDENT, "yes");
    for (Map.Entry<String, LinkedHashMap<String, Element>> v : values.entrySet()) {
      Document d = db.newDocument();
      Element root = d.createElement("resources");
      root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:xliff", "urn:oasis:names:tc:xliff:document:1.2");
      root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:tools", "http://schemas.android.com/tools");
      d.appendChild(root);
      // Shared attrs and styleables are written only into the base values folder. Attrs come
      // before the styleables, which refer to them by bare name.
      if (v.getKey().equals("values")) {
        for (Element e : attrs.values()) {
          Element c = (Element) d.importNode(e, true);
          // An attr that was only ever referenced gets a format listing every type, so it counts
          // as a definition.
          if (!isDef(c)) c.setAttribute("format", "reference|string|color|dimension|boolean|integer|float|fraction|enum|flags");
          root.appendChild(c);
        }
        for (Map.Entry<String, LinkedHashSet<String>> s : styleables.entrySet()) {
          Element ds = d.createElement("declare-styleable");
          ds.setAttribute("name", s.getKey());
          for (String an : s.getValue()) {
            Element r = d.createElement("attr");
            r.setAttribute("name", an);
            ds.appendChild(r);
          }
          root.appendChild(ds);
        }
      }
      // importNode deep-copies each element, because the elements belong to the parsed source
      // documents.
      for (Element e : v.getValue().values()) root.appendChild(d.importNode(e, true));
      Path target = out.resolve(v.getKey()).resolve("values.xml");
      Files.createDirectories(target.getParent());
      try (Writer w = Files.newBufferedWriter(target)) { tf.transform(new DOMSource(d), new StreamResult(w)); }
    }
    try (java.util.stream.Stream<Path> all = Files.walk(out)) {
      for (Path x : (Iterable<Path>) all.filter(p -> p.toString().endsWith(".xml"))::iterator) {
        String s = Files.readString(x), t = s;
        java.util.regex.Pattern mp = java.util.regex.Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        // Each pass replaces known macro names. Unknown names are kept as they are, so nesting
        // resolves up to 5 levels deep. quoteReplacement keeps $ and \ in macro values literal.
        for (int i = 0; i < 5 && t.contains("@macro/"); i++)
          t = mp.matcher(t).replaceAll(r -> java.util.regex.Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
        if (!t.equals(s)) Files.writeString(x, t);
      }
    }
    // The count covers every argument given, including paths that were skipped as non-directories.
    System.out.println("ResMerge: " + (a.length - 2) + " res folders -> " + out + "; dropped " + dropped.size()
        + " items aapt1/API-29 cannot use" + (dropped.isEmpty() ? "" : ", e.g. " + dropped.subList(0, Math.min(5, dropped.size()))));
  }

  /**
   * An attr counts as a definition if it has a format attribute or any descendant element, such as
   * enum or flag children.
   */
  static boolean isDef(Element e) { return e.hasAttribute("format") || e.getElementsByTagName("*").getLength() > 0; }

  /** drop android:NAME="..." attributes whose NAME framework-res does not know (e.g. android:lStar). */
  static String dropUnknownAndroidAttrs(String s, String file) {
    // The pattern takes the leading whitespace with the attribute, so ` android:lStar="0.5"`
    // disappears entirely when lStar is not in androidAttrs.
    java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\s+android:([A-Za-z_]+)=\"[^\"]*\"").matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      // Known attributes are written back unchanged; quoteReplacement keeps any $ or \ in the
      // value literal.
      if (androidAttrs.contains(m.group(1))) m.appendReplacement(sb, java.util.regex.Matcher.quoteReplacement(m.group()));
      else { dropped.add("android:" + m.group(1) + " in " + file); m.appendReplacement(sb, ""); }
    }
    m.appendTail(sb);
    return sb.toString();
  }
}
