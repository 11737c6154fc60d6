# Turns the committed R.java files (src/main/r-ids) into aapt pins, so that aapt's R carries the
# same numbers: <public type name id/> for each field, plus <item type="id"> since aapt creates no id
# from a pin. Styleables are not resources and are skipped; attrs too, since this aapt needs attr as
# the package's first type and viewpager's R gives it the fourth. mawk/gawk compatible.
# usage: awk -f r-public.awk R.java [R.java ...] > public.xml
BEGIN { print "<?xml version=\"1.0\" encoding=\"utf-8\"?>"; print "<resources>" }
/public static final class / {
  cls = $0; sub(/.*public static final class /, "", cls); sub(/[ {].*/, "", cls); next
}
/public static int [A-Za-z0-9_]+ *= *[0-9x]/ && cls != "styleable" && cls != "attr" && cls != "R" {
  s = $0; sub(/.*public static int /, "", s); name = s; sub(/ *=.*/, "", name)
  val = s; sub(/.*= */, "", val); sub(/;.*/, "", val)
  if (cls == "style") gsub(/_/, ".", name)
  id = (val ~ /^0x/) ? val : sprintf("0x%08x", val + 0)
  if ((cls SUBSEP name) in seen) next
  seen[cls SUBSEP name] = 1
  if (cls == "id") printf "  <item type=\"id\" name=\"%s\"/>\n", name
  printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", cls, name, id
}
END { print "</resources>" }
